/*
 * Likes or unlikes a comment by id. Each call changes both the comment's own like count and the
 * running like total on the comment's author by one in the same direction, then saves the comment.
 * An unknown id fails with 422 before any counter moves.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.domain.Comentario;
import br.com.qualaria.crescer.Anicrescer.repository.ComentarioRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class CurtirComentarioService {

    @Autowired
    private ComentarioRepository comentarioRepository;

    public void curtir(Long id) {
        Comentario comentario = comentarioRepository.findById(id)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.UNPROCESSABLE_ENTITY, "Comentário inexistente"));
        // For example, a comment at 3 likes whose author totals 10 becomes 4 and 11.
        comentario.setCurtidas(comentario.getCurtidas() + 1);
        comentario.getAutor().setNumeroCurtidas(comentario.getAutor().getNumeroCurtidas() + 1);
        comentarioRepository.save(comentario);
    }

    public void descurtir(Long id) {
        Comentario comentario = comentarioRepository.findById(id)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.UNPROCESSABLE_ENTITY, "Comentário inexistente"));
        // Mirrors curtir, subtracting one from both the comment's count and the author's total.
        comentario.setCurtidas(comentario.getCurtidas() - 1);
        comentario.getAutor().setNumeroCurtidas(comentario.getAutor().getNumeroCurtidas() - 1);
        comentarioRepository.save(comentario);
    }
}
