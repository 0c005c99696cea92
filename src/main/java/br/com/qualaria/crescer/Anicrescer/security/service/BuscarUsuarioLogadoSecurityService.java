/*
 * Resolves the user of the current request through UsuarioAutenticadoService and converts that
 * Usuario entity into a UsuarioSecurityResponse with the static UsuarioMapper, so the controllers
 * never return the entity itself. Both LoginController and UsuarioSecurityController share it.
 */
package br.com.qualaria.crescer.Anicrescer.security.service;

import br.com.qualaria.crescer.Anicrescer.security.controller.Response.UsuarioSecurityResponse;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.mapper.UsuarioMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BuscarUsuarioLogadoSecurityService {

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    public UsuarioSecurityResponse buscarUsuarioLogado() {
        Usuario usuarioAutenticado = usuarioAutenticadoService.get();
        return UsuarioMapper.toResponse(usuarioAutenticado);
    }
}
