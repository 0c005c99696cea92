/*
 * Maps a user to a summary with name, id, picture, favourite anime and email.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.response.ListarUsuariosResponse;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

public class ListarUsuariosMapper {

    /**
     * The nickname is not copied here, unlike in the other user mappers.
     */
    public static ListarUsuariosResponse toResponse (Usuario usuario) {
        return ListarUsuariosResponse.builder().nome(usuario.getNome()).id(usuario.getId())
                .imagemPerfil(usuario.getImagemPerfil()).animeFavorito(usuario.getAnimeFavorito())
                .email(usuario.getEmail()).build();
    }
}
