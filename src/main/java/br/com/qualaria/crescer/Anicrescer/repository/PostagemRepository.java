/*
 * Spring Data repository for posts. It lists one author's posts and builds a paged feed from
 * public posts, the viewer's own posts and friends' posts.
 */
package br.com.qualaria.crescer.Anicrescer.repository;

import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface PostagemRepository extends JpaRepository<Postagem,Long> {

    /**
     * Returns every post whose author has this id, whatever its visibility.
     */
    @Query("SELECT p from Postagem p where p.autor.id = :id")
    List<Postagem> listarPostagensAmigos(@Param("id") Long userId);

    /**
     * Returns only the posts by this author that have the given visibility value.
     */
    @Query("SELECT p from Postagem p where p.autor.id = :id AND p.visibilidade = :publico")
    List<Postagem> listarPostagensPublicas(@Param("id") Long userId, @Param("publico") VisibilidadePosts visibilidade);

    /**
     * A post qualifies if it has the given visibility, is the user's own, or comes from someone
     * linked by a friendship in the given state. The CASE picks the other side of each link; e.g.
     * sender 3, recipient 7, viewed by 7 gives 3. Ordering and page size come from the Pageable.
     */
    @Query("SELECT p from Postagem p WHERE p.visibilidade = :VISIBILIDADE OR  p.autor.id = :userId OR p.autor.id IN (SELECT CASE WHEN f.remetente.id = :userId THEN f.destinatario.id ELSE f.remetente.id END FROM Amizade f " +
            "WHERE (f.remetente.id = :userId OR f.destinatario.id = :userId) AND f.situacaoAmizade = :SITUACAO)")
    Page<Postagem> postagensDashboard(@Param("userId") Long userId, Pageable pageable, @Param("SITUACAO") SituacaoAmizade situacaoAmizade, @Param("VISIBILIDADE") VisibilidadePosts publico);
}
