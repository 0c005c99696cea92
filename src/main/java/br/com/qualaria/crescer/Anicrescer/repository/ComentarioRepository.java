/*
 * Spring Data CRUD repository for comments, keyed by Long id, with no custom queries.
 */
package br.com.qualaria.crescer.Anicrescer.repository;

import br.com.qualaria.crescer.Anicrescer.domain.Comentario;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ComentarioRepository extends JpaRepository<Comentario,Long> {
}
