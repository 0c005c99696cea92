/*
 * Creates a post owned by the authenticated user. The request and the author are mapped into a
 * Postagem, which is saved in one transaction, and only the generated id comes back, wrapped in an
 * IdResponse.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.request.CriarPostagemRequest;
import br.com.qualaria.crescer.Anicrescer.controller.response.IdResponse;
import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.mapper.CriarPostagemMapper;
import br.com.qualaria.crescer.Anicrescer.mapper.IdResponseMapper;
import br.com.qualaria.crescer.Anicrescer.repository.PostagemRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CriarPostagemService {

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;
    @Autowired
    private PostagemRepository postagemRepository;

    @Transactional
    public IdResponse criar(CriarPostagemRequest request){
        Usuario usuario = usuarioAutenticadoService.get();
        Postagem postagem = CriarPostagemMapper.toEntity(request, usuario);
        postagemRepository.save(postagem);

        // The id is read after save, relying on the JPA repository to assign it onto this same new
        // instance; reading it before the save would not yield the generated id.
        return IdResponseMapper.toResponse(postagem.getId());
    }

}
