/*
 * Creates a new friendship request from one user to another.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

public class SolicitarAmizadeMapper {

    /**
     * Every request starts PENDENTE with no id; direction matters, since
     * listarAmizadesNaoRespondidas looks only at the recipient.
     */
    public static Amizade toEntity (Usuario remetente, Usuario destinatario) {
        return Amizade.builder().remetente(remetente)
                .destinatario(destinatario).situacaoAmizade(SituacaoAmizade.PENDENTE).build();
    }
}
