/*
 * Applies a partial profile update to the authenticated user: each of the four request fields
 * replaces the stored value only when it is non-null and not blank. Omitted or whitespace-only
 * fields keep their current values. The user comes from UsuarioAutenticadoService, is saved
 * through UsuarioRepository, and is then mapped to a detailed response.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.request.EditarUsuarioLogadoRequest;
import br.com.qualaria.crescer.Anicrescer.controller.response.UsuarioDetalhadoResponse;
import br.com.qualaria.crescer.Anicrescer.mapper.UsuarioLogadoMapper;
import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EditarUsuarioLogadoService {

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    @Autowired
    private UsuarioRepository usuarioRepository;

    public UsuarioDetalhadoResponse editar(EditarUsuarioLogadoRequest request){
        Usuario usuario = usuarioAutenticadoService.get();
        String animeFavorito = request.getAnimeFavorito();
        String nome = request.getNome();
        String apelido = request.getApelido();
        String imagemPerfil = request.getImagemPerfil();

        // Blank means empty or only whitespace (String.isBlank), so sending "   " for
        // animeFavorito leaves the current value untouched. None of these fields can be cleared
        // through this method.
        if(Objects.nonNull(animeFavorito) && !animeFavorito.isBlank()){
            usuario.setAnimeFavorito(animeFavorito);
        }

        if(Objects.nonNull(nome) && !nome.isBlank()){
            usuario.setNome(nome);
        }

        if(Objects.nonNull(apelido) && !apelido.isBlank()){
            usuario.setApelido(apelido);
        }

        if(Objects.nonNull(imagemPerfil) && !imagemPerfil.isBlank()){
            usuario.setImagemPerfil(imagemPerfil);
        }

        usuarioRepository.save(usuario);
        // The mapper reads the in-memory user object, not the value returned by save.
        return UsuarioLogadoMapper.toResponse(usuario);

    }
}
