/*
 * Handles /usuarios. POST registers a user from a validated JSON body through
 * IncluirUsuarioService. GET /usuarios/me returns the authenticated user's profile through the
 * same lookup LoginController uses. Both endpoints answer with the UsuarioSecurityResponse shape.
 */
package br.com.qualaria.crescer.Anicrescer.security.controller;

import br.com.qualaria.crescer.Anicrescer.security.controller.Request.UsuarioRequest;
import br.com.qualaria.crescer.Anicrescer.security.controller.Response.UsuarioSecurityResponse;
import br.com.qualaria.crescer.Anicrescer.security.service.BuscarUsuarioLogadoSecurityService;
import br.com.qualaria.crescer.Anicrescer.security.service.IncluirUsuarioService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/usuarios")
public class UsuarioSecurityController {

    @Autowired
    private IncluirUsuarioService incluirUsuarioService;

    @Autowired
    private BuscarUsuarioLogadoSecurityService buscarUsuarioLogadoSecurityService;

    @PostMapping
    public UsuarioSecurityResponse incluir(@Valid @RequestBody UsuarioRequest request) {
        return incluirUsuarioService.incluir(request);
    }

    /**
     * Gives the same result as POST /login, since both delegate to buscarUsuarioLogado.
     */
    @GetMapping("/me")
    public UsuarioSecurityResponse buscar() {
        return buscarUsuarioLogadoSecurityService.buscarUsuarioLogado();
    }

}
