/*
 * Adds a comment from the authenticated user to a post within one transaction. The post must
 * exist, or the call fails with 422, and ChecaAmizadeService reports whether the commenter and the
 * post's author are friends; only a PUBLICO post accepts comments from non-friends. The mapped
 * Comentario is saved through its own repository, appended to the post's comment list, and then
 * the post is saved as well.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.request.ComentarRequest;
import br.com.qualaria.crescer.Anicrescer.domain.Comentario;
import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;
import br.com.qualaria.crescer.Anicrescer.mapper.ComentarioMapper;
import br.com.qualaria.crescer.Anicrescer.repository.ComentarioRepository;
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
public class ComentarService {

    @Autowired
    private PostagemRepository postagemRepository;
    @Autowired
    private ComentarioRepository comentarioRepository;
    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;
    @Autowired
    private ChecaAmizadeService checaAmizadeService;

    @Transactional
    public void comentar(Long id, ComentarRequest request){
        Usuario usuario = usuarioAutenticadoService.get();
        Postagem postagem = postagemRepository.findById(id)
                .orElseThrow(()-> new ResponseStatusException(HttpStatus.UNPROCESSABLE_ENTITY, "Postagem inexistente"));
        Boolean saoAmigos = checaAmizadeService.checarAmizade(usuario.getId(), postagem.getAutor().getId());
        // Every visibility other than PUBLICO counts as restricted, so a PRIVADO post by a
        // non-friend yields 400. Friendship is computed first even when the post is public.
        if(!postagem.getVisibilidade().equals(VisibilidadePosts.PUBLICO) && !saoAmigos){
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Você não pode comentar numa postagem privada de quem não é seu amigo.");
        }
        Comentario comentario = ComentarioMapper.toEntity(request, usuario, postagem);
        comentarioRepository.save(comentario);
        // Both saves share the transaction, so a runtime failure in the post save also rolls back
        // the comment insert.
        postagem.getComentarioList().add(comentario);
        postagemRepository.save(postagem);
    }
}
