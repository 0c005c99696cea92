/*
 * Spring Data repository for friendship records. Its JPQL queries find a user's friendships by
 * state and look up the record between two users in either direction.
 */
package br.com.qualaria.crescer.Anicrescer.repository;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface AmizadeRepository extends JpaRepository<Amizade,Long> {

    /**
     * Matches the user on either side, so the caller must work out which side is the friend, as
     * ListarAmizadesMapper does.
     */
    @Query("SELECT a from Amizade a where (a.destinatario.id = :id OR a.remetente.id = :id) and a.situacaoAmizade = :SITUACAO ")
    List<Amizade> listarAmizadesUsuario(@Param("id") Long userId, @Param("SITUACAO") SituacaoAmizade situacaoAmizade);

    /**
     * Finds the pair whoever sent the request; if more than one record links the two users, the
     * Optional return makes Spring Data throw.
     */
    @Query("SELECT a from Amizade a where (a.destinatario.id = :id_destinatario AND a.remetente.id = :id_remetente) OR (a.destinatario.id = :id_remetente AND a.remetente.id = :id_destinatario)")
    Optional<Amizade> validarAmizade(@Param("id_remetente") Long idUsuario, @Param("id_destinatario") Long idOutroUsuario);

    /**
     * Checks only the recipient side, so it returns requests sent to the user that are in the
     * given state.
     */
    @Query("SELECT a from Amizade a where a.destinatario.id = :id and a.situacaoAmizade = :SITUACAO")
    List<Amizade> listarAmizadesNaoRespondidas(@Param("id") Long userId, @Param("SITUACAO") SituacaoAmizade situacaoAmizade);

    /**
     * Same symmetric lookup as validarAmizade, with differently named parameters.
     */
    @Query("SELECT a from Amizade a where (a.destinatario.id = :id AND a.remetente.id = :id2) OR (a.destinatario.id = :id2 AND a.remetente.id = :id)")
    Optional<Amizade> buscarAmizadePorPar(@Param("id") Long id, @Param("id2") Long idOutroUsuario);
}
