/*
 * JPA entity for a post with text, image, like count, visibility and author, which owns its
 * comments. Equality, hashCode and toString use only the id, so printing a post never walks its
 * comments.
 */
package br.com.qualaria.crescer.Anicrescer.domain;

import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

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
public class Postagem {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    Long id;

    String conteudo;

    String imagem;

    Integer curtidas;

    LocalDateTime dataPostagem;

    /**
     * Stored as the constant's name, so reordering constants is harmless but renaming one breaks
     * existing rows.
     */
    @Enumerated(EnumType.STRING)
    VisibilidadePosts visibilidade;

    @ManyToOne
    @JoinColumn(name = "autor_id")
    Usuario autor;

    /**
     * Inverse side, mapped by Comentario.postagem. Adding here alone sets no foreign key, while
     * persist, merge and remove on a post cascade to every listed comment.
     */
    @OneToMany(mappedBy = "postagem", cascade = CascadeType.ALL)
    List<Comentario> comentarioList = new ArrayList<>();

}
