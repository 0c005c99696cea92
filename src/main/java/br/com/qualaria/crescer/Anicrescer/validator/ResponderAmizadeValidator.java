/*
 * Checks that a friendship request can be answered and returns the stored record, turning each
 * broken rule into a 400 response. The record is looked up once, and every later check reads that
 * same Optional.
 */
package br.com.qualaria.crescer.Anicrescer.validator;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class ResponderAmizadeValidator {

    @Autowired
    private AmizadeRepository amizadeRepository;

    public Amizade validar(Long id_remetente, Long id_destinatario) {

        Optional<Amizade> amizade = amizadeRepository.validarAmizade(id_remetente, id_destinatario);

        if (amizade.isPresent()) {
            if (amizade.get().getSituacaoAmizade().equals(SituacaoAmizade.AMIGOS))
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Vocês já são amigos.");

            if (amizade.get().getSituacaoAmizade().equals(SituacaoAmizade.REJEITADO))
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Seu pedido de amizade já foi rejeitado.");
            // Only the user who received the request may answer it, so the call is refused when
            // id_destinatario is the sender on record.
            if (id_destinatario.equals(amizade.get().getRemetente().getId())) {
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Você não pode responder uma solicitação que você mesmo fez.");
            }
        }

        // Reached only when no record was found, because a present record has either thrown above
        // or goes on to be returned, for example while still pending.
        if (amizade.isEmpty()) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Você não tem uma solicitação de amizade com este usuário.");
        }

        return amizade.get();
    }
}
