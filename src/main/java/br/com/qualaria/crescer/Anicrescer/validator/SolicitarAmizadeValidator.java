/*
 * Guards the creation of a friendship request. It throws a 400 response when sender and recipient
 * are the same, or when a record between them already has status AMIGOS, PENDENTE or REJEITADO;
 * otherwise it returns without a value.
 */
package br.com.qualaria.crescer.Anicrescer.validator;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;

import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class SolicitarAmizadeValidator {

    @Autowired
    private AmizadeRepository amizadeRepository;

    public void validar(Long id_remetente, Long id_destinatario){

        // Objects.equals accepts nulls, so two null ids also count as the same user and are
        // refused here.
        if(Objects.equals(id_remetente, id_destinatario)){
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Você não pode ser amigo de si mesmo.");
        }

        Optional<Amizade> amizade = amizadeRepository.validarAmizade(id_remetente, id_destinatario);

        // A missing record lets the request through, as does a record with any status other than
        // the three checked below.
        if(amizade.isPresent()){
            if(amizade.get().getSituacaoAmizade().equals(SituacaoAmizade.AMIGOS))
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Vocês já são amigos.");

            if(amizade.get().getSituacaoAmizade().equals(SituacaoAmizade.PENDENTE))
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Você já tem um pedido pendente com este usuário.");

            if(amizade.get().getSituacaoAmizade().equals(SituacaoAmizade.REJEITADO))
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Seu pedido de amizade já foi rejeitado.");
        }
    }
}
