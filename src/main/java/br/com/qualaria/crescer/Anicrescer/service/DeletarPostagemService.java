/*
 * Deletes a post in one transaction, allowed only to its author. The post is loaded before the
 * user is resolved, so an unknown id fails with 400 whoever asks. A post by someone else fails
 * with 400 and a different message.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.repository.PostagemRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
public class DeletarPostagemService {

    @Autowired
    private PostagemRepository postagemRepository;
    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;


    @Transactional
    public void deletar(Long id){
        Postagem postagem = postagemRepository.findById(id)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Postagem inexistente."));
        Usuario usuario = usuarioAutenticadoService.get();
        // As in comment deletion, the Long ids are compared by value with equals rather than by
        // reference.
        if(postagem.getAutor().getId().equals(usuario.getId())){
            postagemRepository.delete(postagem);
        } else {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Você não é o autor deste post.");
        }
    }


}
