/*
 * Turns a friendship record into a status view holding its id, its state, and the names of sender
 * and recipient.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.response.EstadoAmizadeResponse;
import br.com.qualaria.crescer.Anicrescer.domain.Amizade;

public class EstadoAmizadeMapper {

    /**
     * Copies only names, not user ids, and throws if either user is missing.
     */
    public static EstadoAmizadeResponse toResponse(Amizade amizade) {
        return EstadoAmizadeResponse.builder().situacaoAmizade(amizade.getSituacaoAmizade())
                .amizadeId(amizade.getId()).destinatario(amizade.getDestinatario().getNome())
                .remetente(amizade.getRemetente().getNome()).build();
    }
}
