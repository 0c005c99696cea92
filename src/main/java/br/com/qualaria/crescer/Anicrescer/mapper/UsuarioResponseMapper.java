/*
 * Maps a user to the profile view that ComentarioMapper nests inside each comment.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.response.UsuarioResponse;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

public class UsuarioResponseMapper {

    /**
     * Leaves out the id, so ComentarioMapper sets idAutor separately; numeroCurtidas is exposed as
     * totalCurtidas.
     */
    public static UsuarioResponse toResponse (Usuario usuario) {
        return UsuarioResponse.builder().nome(usuario.getNome()).animeFavorito(usuario.getAnimeFavorito())
                .email(usuario.getEmail()).imagemPerfil(usuario.getImagemPerfil())
                .apelido(usuario.getApelido()).totalCurtidas(usuario.getNumeroCurtidas()).build();
    }
}
