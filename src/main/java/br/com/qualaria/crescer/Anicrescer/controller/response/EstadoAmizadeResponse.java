/*
 * Describes one friendship for a response: its id, its sender and recipient as strings, and its
 * current state.
 */
package br.com.qualaria.crescer.Anicrescer.controller.response;

import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class EstadoAmizadeResponse {

    private Long amizadeId;

    private String remetente;

    private String destinatario;

    /**
     * Holds one SituacaoAmizade constant, or null when unset.
     */
    private SituacaoAmizade situacaoAmizade;
}
