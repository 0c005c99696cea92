/*
 * Builds the detailed view of the authenticated user. It fetches the Usuario from
 * UsuarioAutenticadoService and passes it to the static UsuarioLogadoMapper, returning a
 * UsuarioDetalhadoResponse. It differs from BuscarUsuarioLogadoSecurityService only in the mapper
 * and response type used.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.UsuarioDetalhadoResponse;
import br.com.qualaria.crescer.Anicrescer.mapper.UsuarioLogadoMapper;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DetalharUsuarioLogadoService {

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    public UsuarioDetalhadoResponse detalhar(){
        Usuario usuarioLogado = usuarioAutenticadoService.get();

        return UsuarioLogadoMapper.toResponse(usuarioLogado);

    }

}
