/*
 * JPA entity for a single comment on a post, tied to its author and its post. Equality, hashCode
 * and toString use only the id, so they never walk into autor or postagem.
 */
package br.com.qualaria.crescer.Anicrescer.domain;

import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import java.time.LocalDateTime;

import javax.persistence.Entity;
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
public class Comentario {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    Long id;

    String conteudo;

    Integer curtidas;

    LocalDateTime dataComentario;

    @ManyToOne
    @JoinColumn(name = "autor_id")
    Usuario autor;

    /**
     * Owning side of the link: the postagem_id column is written from this field, not from the
     * post's comment list.
     */
    @ManyToOne
    @JoinColumn(name = "postagem_id")
    Postagem postagem;

}
