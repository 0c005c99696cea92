/*
 * Maps a user to the detailed profile view, which adds id, birth date and like count to the usual
 * profile fields.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.response.UsuarioDetalhadoResponse;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

public class UsuarioLogadoMapper {

    /**
     * Nothing is filtered, so every field read here, birth date and email included, goes straight
     * into the response.
     */
    public static UsuarioDetalhadoResponse toResponse(Usuario usuarioLogado) {
        return UsuarioDetalhadoResponse.builder().id(usuarioLogado.getId())
                .email(usuarioLogado.getEmail()).nome(usuarioLogado.getNome())
                .animeFavorito(usuarioLogado.getAnimeFavorito()).apelido(usuarioLogado.getApelido())
                .dataNascimento(usuarioLogado.getDataNascimento()).imagemPerfil(usuarioLogado.getImagemPerfil())
                .numeroCurtidas(usuarioLogado.getNumeroCurtidas()).build();
    }
}
