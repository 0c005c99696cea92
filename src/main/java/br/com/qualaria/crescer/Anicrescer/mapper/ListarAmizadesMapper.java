/*
 * Shows a friendship from one user's side: given the record and the viewing user's id, it returns
 * the profile of the other party.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.response.ListarAmizadesResponse;
import br.com.qualaria.crescer.Anicrescer.domain.Amizade;

public class ListarAmizadesMapper {

    public static ListarAmizadesResponse toResponse (Amizade amizade, Long userId) {
        // If the viewer is the recipient, the sender is the friend; e.g. sender 5, recipient 9,
        // userId 9 gives user 5. equals compares Long values rather than identity.
        if (amizade.getDestinatario().getId().equals(userId)){
            return ListarAmizadesResponse.builder().nome(amizade.getRemetente().getNome())
                    .imagemPerfil(amizade.getRemetente().getImagemPerfil())
                    .apelido(amizade.getRemetente().getApelido()).id(amizade.getRemetente().getId())
                    .email(amizade.getRemetente().getEmail()).animeFavorito(amizade.getRemetente().getAnimeFavorito()).build();
        }

        // Any other userId, including one not in the record at all, falls through and yields the
        // recipient.
        return ListarAmizadesResponse.builder().nome(amizade.getDestinatario().getNome())
                .id(amizade.getDestinatario().getId()).imagemPerfil(amizade.getDestinatario().getImagemPerfil())
                .apelido(amizade.getDestinatario().getApelido())
                .email(amizade.getDestinatario().getEmail()).animeFavorito(amizade.getDestinatario().getAnimeFavorito()).build();
    }
}
