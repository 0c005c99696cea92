/*
 * Changes the visibility of one post, and only the post's author may do it. Inside a transaction
 * the post is loaded and its author's id is compared with the authenticated user's id. The new
 * visibility is written and saved only on a match.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.request.EditarVisibilidadeRequest;
import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.repository.PostagemRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
public class EditarVisibilidadePostService {

    @Autowired
    private PostagemRepository postagemRepository;

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    @Transactional
    public void editar(Long id, EditarVisibilidadeRequest request){
        Usuario usuario = usuarioAutenticadoService.get();
        // A missing post and a non-author both end as HTTP 400 with different messages.
        Postagem postagem = postagemRepository.findById(id).orElseThrow(
                () -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Post não existe"));

        // Objects.equals compares the Long ids by value, so two distinct Long objects holding the
        // same id count as equal where == would not.
        if(!Objects.equals(usuario.getId(),postagem.getAutor().getId())){
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Você não pode alterar um post que não é seu.");
        }
        postagem.setVisibilidade(request.getVisibilidade());
        postagemRepository.save(postagem);
    }
}
