/*
 * Decides whether two users count as friends by looking up their friendship record through the
 * repository and accepting only the AMIGOS status.
 */
package br.com.qualaria.crescer.Anicrescer.utils;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChecaAmizadeService {

    @Autowired
    private AmizadeRepository amizadeRepository;

    /**
     * A pending or rejected record, or no record at all, yields false; id_usuario1 must be
     * non-null because equals is called on it.
     */
    public Boolean checarAmizade(Long id_usuario1, Long id_usuario2) {

        // um usuário sempre conta como amigo de si mesmo
        if(id_usuario1.equals(id_usuario2)){
            return true;
        }

        Optional<Amizade> amizade = amizadeRepository.validarAmizade(id_usuario1, id_usuario2);

        if (amizade.isPresent() && amizade.get().getSituacaoAmizade().equals(SituacaoAmizade.AMIGOS)) {
            return true;
        }
        return false;
    }


}
