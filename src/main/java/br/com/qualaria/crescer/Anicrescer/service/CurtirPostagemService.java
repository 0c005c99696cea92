/*
 * Likes and unlikes a post for the authenticated user, each in its own transaction. Both methods
 * load the post, failing with 422 if it is absent. They refuse with 400 when the post is PRIVADO
 * and the user is not a friend of its author. Otherwise they move the post's like count and the
 * author's running like total by one in the same direction and save the post.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;
import br.com.qualaria.crescer.Anicrescer.repository.PostagemRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;
import br.com.qualaria.crescer.Anicrescer.utils.ChecaAmizadeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
public class CurtirPostagemService {

    @Autowired
    private PostagemRepository postagemRepository;
    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;
    @Autowired
    private ChecaAmizadeService checaAmizadeService;

    @Transactional
    public void curtir(Long id){
        Usuario usuario = usuarioAutenticadoService.get();
        Postagem postagem = postagemRepository.findById(id)
                .orElseThrow(()-> new ResponseStatusException(HttpStatus.UNPROCESSABLE_ENTITY, "Postagem inexistente"));
        // Only PRIVADO is restricted here, unlike the comment rule that restricts every
        // non-PUBLICO visibility: a public post can be liked by anyone, a private one only by the
        // author's friends. The friendship lookup runs for every post.
        if(!checaAmizadeService.checarAmizade(usuario.getId(), postagem.getAutor().getId()) && postagem.getVisibilidade().equals(VisibilidadePosts.PRIVADO)){
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Você não pode curtir a postagem privada de quem não é seu amigo.");
        }
        // For example, a post at 5 likes whose author totals 20 becomes 6 and 21; both changes
        // happen before the single save.
        postagem.setCurtidas(postagem.getCurtidas() + 1);
        postagem.getAutor().setNumeroCurtidas(postagem.getAutor().getNumeroCurtidas() + 1);

        postagemRepository.save(postagem);
    }

    @Transactional
    public void descurtir(Long id){
        Usuario usuario = usuarioAutenticadoService.get();
        Postagem postagem = postagemRepository.findById(id)
                .orElseThrow(()-> new ResponseStatusException(HttpStatus.UNPROCESSABLE_ENTITY, "Postagem inexistente"));
        // Same guard and same message as curtir, so a refused unlike reports that liking is not
        // allowed.
        if(!checaAmizadeService.checarAmizade(usuario.getId(), postagem.getAutor().getId()) && postagem.getVisibilidade().equals(VisibilidadePosts.PRIVADO)){
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Você não pode curtir a postagem privada de quem não é seu amigo.");
        }
        // Mirrors curtir, subtracting one from the post's count and the author's total.
        postagem.setCurtidas(postagem.getCurtidas() - 1);
        postagem.getAutor().setNumeroCurtidas(postagem.getAutor().getNumeroCurtidas() - 1);

        postagemRepository.save(postagem);
    }



}
