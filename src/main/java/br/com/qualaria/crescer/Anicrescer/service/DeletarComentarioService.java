/*
 * Deletes a comment only when the authenticated user is its author. The comment is looked up
 * first, so a missing id fails with 400 before any ownership test. A comment written by someone
 * else also fails with 400.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.domain.Comentario;
import br.com.qualaria.crescer.Anicrescer.repository.ComentarioRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class DeletarComentarioService {

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;
    @Autowired
    private ComentarioRepository comentarioRepository;


    public void deletar(Long id){
        Comentario comentario = comentarioRepository.findById(id)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Comentario inexistente."));
        Usuario usuario = usuarioAutenticadoService.get();
        // The ids are Long objects, so they are compared with equals; == would compare references
        // and fail for values outside the small cached range.
        if(comentario.getAutor().getId().equals(usuario.getId())){
            comentarioRepository.delete(comentario);
        }
        else {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Você não é o autor deste comentário.");
        }
    }


}
