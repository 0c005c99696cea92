/*
 * Removes a friendship record by its id in one transaction. Either user recorded on it, the
 * remetente or the destinatario, may remove it. Anyone else gets 400, as does an unknown id.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.domain.Amizade;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
public class DesfazerAmizadeService {

    @Autowired
    private AmizadeRepository amizadeRepository;
    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    @Transactional
    public void desfazer(Long id){

        Amizade amizade = amizadeRepository.findById(id)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Amizade não existe."));
        Usuario usuario = usuarioAutenticadoService.get();
        // Rejects only when the user matches neither side. For example, user 7 on a friendship
        // between users 3 and 7 fails the remetente test but passes the destinatario one, so the
        // deletion proceeds.
        if(!amizade.getRemetente().getId().equals(usuario.getId()) && !amizade.getDestinatario().getId().equals(usuario.getId())){
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Você não faz parte desta amizade.");
        }

        // One Amizade row references both users, so this single delete ends the friendship for
        // both.
        amizadeRepository.delete(amizade);
    }


}
