/*
 * Creates a friend request from the authenticated user to the user with the given id. Within one
 * transaction the recipient is loaded and SolicitarAmizadeValidator checks the pair of ids.
 * SolicitarAmizadeMapper then builds the new Amizade from both users, and the repository saves it.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.mapper.SolicitarAmizadeMapper;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;
import br.com.qualaria.crescer.Anicrescer.validator.SolicitarAmizadeValidator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SolicitarAmizadeService {

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    @Autowired
    private BuscarUsuarioService buscarUsuarioService;

    @Autowired
    private SolicitarAmizadeValidator solicitarAmizadeValidator;

    @Autowired
    private AmizadeRepository amizadeRepository;

    @Transactional
    public void solicitar(Long id){
        Usuario usuarioRemetente = usuarioAutenticadoService.get();
        // The recipient is loaded before validation, so any failure raised by BuscarUsuarioService
        // comes before the validator runs.
        Usuario usuarioDestinatario = buscarUsuarioService.porId(id);

        solicitarAmizadeValidator.validar(usuarioRemetente.getId(), id);

        // The mapper takes the full user objects, not just ids, with the sender first.
        Amizade amizade = SolicitarAmizadeMapper.toEntity(usuarioRemetente, usuarioDestinatario);

        amizadeRepository.save(amizade);


    }
}
