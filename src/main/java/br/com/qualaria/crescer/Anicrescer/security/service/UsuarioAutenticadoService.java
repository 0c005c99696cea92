/*
 * Turns the current request's authenticated principal into its Usuario entity. The principal name
 * is the e-mail set as username in SecurityConfiguration.
 */
package br.com.qualaria.crescer.Anicrescer.security.service;

import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class UsuarioAutenticadoService {

    @Autowired
    private UsuarioRepository usuarioRepository;

    /**
     * The user whose e-mail authenticated this request, loaded afresh so that callers can change
     * and save it.
     */
    public Usuario get() {
        String email = SecurityContextHolder.getContext().getAuthentication().getName();
        // If no user matches that e-mail at lookup time, a 401 is thrown rather than null
        // returned.
        return usuarioRepository.findByEmail(email)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Usuário não autenticado."));
    }
}
