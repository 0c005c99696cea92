/*
 * Converts between comment entities and their request and response objects. toEntity builds a new
 * comment from a request plus its author and post. toResponse flattens a stored comment and nests
 * its author through UsuarioResponseMapper.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.request.ComentarRequest;
import br.com.qualaria.crescer.Anicrescer.controller.response.ComentarioResponse;
import br.com.qualaria.crescer.Anicrescer.domain.Comentario;
import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import java.time.LocalDateTime;

public class ComentarioMapper {

    /**
     * Reads the author twice, once for the nested profile and once for its id, so a comment with
     * no author throws a NullPointerException.
     */
    public static ComentarioResponse toResponse(Comentario comentario) {
        return ComentarioResponse.builder().dataComentario(comentario.getDataComentario())
                .autor(UsuarioResponseMapper.toResponse(comentario.getAutor())).idAutor(comentario.getAutor().getId())
                .id(comentario.getId()).numCurtidas(comentario.getCurtidas())
                .conteudo(comentario.getConteudo()).build();
    }

    /**
     * A new comment starts at zero likes and is stamped with the current local time; no id is set
     * here.
     */
    public static Comentario toEntity(ComentarRequest request, Usuario usuario, Postagem postagem) {
        return Comentario.builder().dataComentario(LocalDateTime.now()).autor(usuario).curtidas(0)
                .postagem(postagem).conteudo(request.getConteudo()).build();
    }
}
