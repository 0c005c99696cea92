/*
 * Registers a user. It rejects an e-mail that is already taken, builds the Usuario from the
 * request with the senha encoded, saves it and maps it to the response. The encoder is the same
 * bean SecurityConfiguration uses to check logins, so the new password works for HTTP Basic right
 * away.
 */
package br.com.qualaria.crescer.Anicrescer.security.service;

import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;
import br.com.qualaria.crescer.Anicrescer.security.controller.Request.UsuarioRequest;
import br.com.qualaria.crescer.Anicrescer.security.controller.Response.UsuarioSecurityResponse;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.mapper.UsuarioMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
public class IncluirUsuarioService {

    @Autowired
    private UsuarioRepository usuarioRepository;

    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * A new user starts active and with no likes; the password is stored encoded.
     */
    @Transactional
    public UsuarioSecurityResponse incluir(UsuarioRequest request) {
        // The check runs before anything is built or encoded. Its 400 message is the one clients
        // receive and the tests assert.
        if (usuarioRepository.findByEmail(request.getEmail()).isPresent()) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Já existe um usuário com este e-mail.");
        }
        // The counters are set here, not taken from the request: numeroCurtidas starts at 0 and
        // ativo at true.
        Usuario usuario = Usuario.builder().nome(request.getNome()).email(request.getEmail())
                .senha(passwordEncoder.encode(request.getSenha())).apelido(request.getApelido())
                .imagemPerfil(request.getImagemPerfil()).dataNascimento(request.getDataNascimento())
                .animeFavorito(request.getAnimeFavorito()).numeroCurtidas(0).ativo(true).build();
        // With IDENTITY generation, saving a new entity inserts it and fills the id on this same
        // instance, which the mapper then reads.
        usuarioRepository.save(usuario);
        return UsuarioMapper.toResponse(usuario);
    }
}
