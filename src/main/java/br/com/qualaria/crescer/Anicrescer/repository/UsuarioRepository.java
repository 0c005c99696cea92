/*
 * Spring Data repository for users, looked up by email or listed when active.
 */
package br.com.qualaria.crescer.Anicrescer.repository;

import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UsuarioRepository extends JpaRepository<Usuario, Long> {

    /**
     * Derived query on email; gives an empty Optional when no user matches.
     */
    Optional<Usuario> findByEmail (String email);

    List<Usuario> findAllByAtivoIsTrue();
}
