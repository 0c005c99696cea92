/*
 * Looks users up in UsuarioRepository by id or by email. buscar and porEmail map the entity to
 * UsuarioResponse, while porId returns the Usuario entity itself. Every miss raises
 * ResponseStatusException with 400 and the same message.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.UsuarioResponse;
import br.com.qualaria.crescer.Anicrescer.mapper.UsuarioResponseMapper;
import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class BuscarUsuarioService {

    @Autowired
    private UsuarioRepository usuarioRepository;

    public UsuarioResponse buscar(Long id){
        Usuario usuario = usuarioRepository.findById(id)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Usuário não existe."));
        return UsuarioResponseMapper.toResponse(usuario);
    }

    /**
     * An unknown email fails with the same 400 and message as an unknown id, so callers cannot
     * tell which lookup missed.
     */
    public UsuarioResponse porEmail(String email){
        Usuario usuario = usuarioRepository.findByEmail(email)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST,"Usuário não existe."));
        return UsuarioResponseMapper.toResponse(usuario);
    }

    /**
     * Returns the entity unmapped for callers that need the Usuario itself; a missing id behaves
     * exactly as in buscar.
     */
    public Usuario porId(Long usuarioId){
        return usuarioRepository.findById(usuarioId)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Usuário não existe."));
    }

}
