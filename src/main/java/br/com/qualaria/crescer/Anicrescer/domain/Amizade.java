/*
 * JPA entity for a friendship request between two users: the remetente who made it, the
 * destinatario who must answer it, and its situacao, stored as the enum constant's name. Equality
 * and toString use only the generated id, so two unsaved instances, both with null ids, compare
 * equal.
 */
package br.com.qualaria.crescer.Anicrescer.domain;

import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

@Entity
@FieldDefaults(level = PRIVATE)
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode(of = "id")
@ToString(of = "id")
public class Amizade {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    Long id;

    @ManyToOne
    @JoinColumn(name = "remetente_id")
    Usuario remetente;

    @ManyToOne
    @JoinColumn(name = "destinatario_id")
    Usuario destinatario;

    /**
     * Stored as text, so renaming a SituacaoAmizade constant breaks rows already saved under the
     * old name.
     */
    @Enumerated(EnumType.STRING)
    SituacaoAmizade situacaoAmizade;

}
