/*
 * Records the authenticated user's answer to a friend request sent by the user with the given id.
 * Inside one transaction the sender is loaded through BuscarUsuarioService, and
 * ResponderAmizadeValidator returns the friendship record for sender and recipient. The record's
 * state is then set and saved.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;
import br.com.qualaria.crescer.Anicrescer.validator.ResponderAmizadeValidator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ResponderSolicitacaoService {

    @Autowired
    private ResponderAmizadeValidator responderAmizadeValidator;

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    @Autowired
    private BuscarUsuarioService buscarUsuarioService;

    @Autowired
    private AmizadeRepository amizadeRepository;

    @Transactional
    public void responder(Long id, String resposta){

        Usuario usuarioDestinatario = usuarioAutenticadoService.get();
        Usuario usuarioRemetente = buscarUsuarioService.porId(id);

        // Argument order matters here: the sender's id comes first and the recipient, the
        // logged-in user, comes second.
        Amizade amizade = responderAmizadeValidator.validar(usuarioRemetente.getId(), usuarioDestinatario.getId());

            // Only the exact, case-sensitive string ACEITAR accepts the request. Any other value,
            // including aceitar, marks it REJEITADO, and a null resposta throws
            // NullPointerException on this call.
            if(resposta.equals("ACEITAR")){
                amizade.setSituacaoAmizade(SituacaoAmizade.AMIGOS);
            }
            else{
                amizade.setSituacaoAmizade(SituacaoAmizade.REJEITADO);
            }
            amizadeRepository.save(amizade);
    }
}
