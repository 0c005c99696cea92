/*
 * Lists friendship records in three views. Each view queries AmizadeRepository by user id and a
 * SituacaoAmizade value, then maps the records with ListarAmizadesMapper, which also receives the
 * viewing user's id. The accepted-friends list works for any user id after UsuarioExisteValidator
 * checks it. The two pending lists always use the authenticated user.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.ListarAmizadesResponse;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.mapper.ListarAmizadesMapper;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;
import br.com.qualaria.crescer.Anicrescer.validator.UsuarioExisteValidator;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ListarAmizadesUsuarioService {

    @Autowired
    private AmizadeRepository amizadeRepository;
    @Autowired
    private UsuarioExisteValidator usuarioExisteValidator;
    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    public List<ListarAmizadesResponse> listarAmizades(Long id) {
        usuarioExisteValidator.validarPorId(id);
        // Only AMIGOS records are returned, and an unknown id fails in the validator before the
        // query runs.
        return amizadeRepository.listarAmizadesUsuario(id, SituacaoAmizade.AMIGOS).stream().map(amizade -> ListarAmizadesMapper.toResponse(amizade, id)).collect(Collectors.toList());
    }

    /**
     * Uses the same repository query as listarAmizades, with PENDENTE instead of AMIGOS and the
     * logged-in user's id.
     */
    public List<ListarAmizadesResponse> listarPendentes() {
        Usuario usuario = usuarioAutenticadoService.get();

        return amizadeRepository.listarAmizadesUsuario(usuario.getId(), SituacaoAmizade.PENDENTE).stream().map(amizade -> ListarAmizadesMapper.toResponse(amizade, usuario.getId())).collect(Collectors.toList());
    }

    /**
     * Also filters on PENDENTE, but through listarAmizadesNaoRespondidas, a separate query from
     * the one listarPendentes uses.
     */
    public List<ListarAmizadesResponse> listarNaoRespondidas() {
        Usuario usuario = usuarioAutenticadoService.get();

        return amizadeRepository.listarAmizadesNaoRespondidas(usuario.getId(), SituacaoAmizade.PENDENTE).stream().map(amizade -> ListarAmizadesMapper.toResponse(amizade, usuario.getId())).collect(Collectors.toList());
    }

}
