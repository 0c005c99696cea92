/*
 * Lists one user's posts and picks the query by the viewer's relation to that user. The logged-in
 * user is fetched, the target id is validated, and ChecaAmizadeService reports whether the two are
 * friends. Strangers get only PUBLICO posts through listarPostagensPublicas. Friends, and users
 * viewing their own posts, get listarPostagensAmigos.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.ListarPostagensResponse;
import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;
import br.com.qualaria.crescer.Anicrescer.mapper.ListarPostagensMapper;
import br.com.qualaria.crescer.Anicrescer.repository.AmizadeRepository;
import br.com.qualaria.crescer.Anicrescer.repository.PostagemRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;
import br.com.qualaria.crescer.Anicrescer.utils.ChecaAmizadeService;
import br.com.qualaria.crescer.Anicrescer.validator.UsuarioExisteValidator;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ListarPostagensUsuario {

    @Autowired
    private PostagemRepository postagemRepository;

    @Autowired
    private UsuarioExisteValidator usuarioExisteValidator;

    @Autowired
    private AmizadeRepository amizadeRepository;

    @Autowired
    private ChecaAmizadeService checaAmizadeService;

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    public List<ListarPostagensResponse> listar (Long id){
        Usuario logado = usuarioAutenticadoService.get();
        // This runs before the friendship check, so an unknown id fails here rather than in
        // ChecaAmizadeService.
        usuarioExisteValidator.validarPorId(id);

        Boolean amigos = checaAmizadeService.checarAmizade(logado.getId(), id);

        // Example: logged-in id 5 viewing id 7 with no friendship takes the public branch. Viewing
        // id 5 itself goes to the else branch even when checarAmizade returns false.
        if(!amigos && !id.equals(logado.getId())){
            return postagemRepository.listarPostagensPublicas(id, VisibilidadePosts.PUBLICO).stream().map(ListarPostagensMapper::toResponse).collect(Collectors.toList());
        }

        else {
            return postagemRepository.listarPostagensAmigos(id).stream().map(ListarPostagensMapper::toResponse).collect(Collectors.toList());
        }
    }


}
