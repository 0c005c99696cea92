/*
 * Reports the state of the friendship record between two users given by id. Both users are loaded
 * first, and each fails with HTTP 400 if absent. AmizadeRepository.buscarAmizadePorPar then looks
 * up the record for the pair, and EstadoAmizadeMapper turns it into the response. A pair with no
 * record also yields HTTP 400.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.EstadoAmizadeResponse;
import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.mapper.EstadoAmizadeMapper;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;
import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class EstadoAmizadeService {

    @Autowired
    private AmizadeRepository amizadeRepository;

    @Autowired
    private UsuarioRepository usuarioRepository;

    public EstadoAmizadeResponse verificarAmizade(Long id, Long idOutroUsuario){
        Usuario usuario1 = usuarioRepository.findById(id).orElseThrow(
                ()-> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Usuário não existe."));
        Usuario usuario2 = usuarioRepository.findById(idOutroUsuario).orElseThrow(
                ()-> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Usuário não existe."));

        // The ids passed here are read back from the loaded users. Neither id is compared with the
        // authenticated user.
        Amizade amizade = amizadeRepository.buscarAmizadePorPar(usuario1.getId(),usuario2.getId()).orElseThrow(
                () -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Amizade inexistente."));

        return EstadoAmizadeMapper.toResponse(amizade);

    }
}
