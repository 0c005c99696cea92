/*
 * Copies a Usuario's profile into UsuarioSecurityResponse. Neither senha nor ativo is copied, so
 * the password hash does not reach a response through this mapper.
 */
package br.com.qualaria.crescer.Anicrescer.security.mapper;

import br.com.qualaria.crescer.Anicrescer.security.controller.Response.UsuarioSecurityResponse;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

public class UsuarioMapper {

    public static UsuarioSecurityResponse toResponse(Usuario usuario) {
        // The id is read from the entity, so the response carries one only once the entity has
        // been saved.
        return UsuarioSecurityResponse.builder().id(usuario.getId()).nome(usuario.getNome())
                .email(usuario.getEmail()).imagemPerfil(usuario.getImagemPerfil()).apelido(usuario.getApelido())
                .dataNascimento(usuario.getDataNascimento()).animeFavorito(usuario.getAnimeFavorito())
                .numeroCurtidas(usuario.getNumeroCurtidas()).build();
    }
}
