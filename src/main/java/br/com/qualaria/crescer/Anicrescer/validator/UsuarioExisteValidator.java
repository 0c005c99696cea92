/*
 * Confirms that a user id exists and answers with a 400 response when it does not.
 */
package br.com.qualaria.crescer.Anicrescer.validator;

import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class UsuarioExisteValidator {

    @Autowired
    private UsuarioRepository usuarioRepository;

    public void validarPorId(Long id) {

        // The found user is discarded; the call matters only for the exception thrown when
        // findById returns an empty Optional.
        usuarioRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Usuário não existe."));
    }

}
