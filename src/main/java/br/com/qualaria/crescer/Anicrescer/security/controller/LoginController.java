/*
 * Exposes a POST endpoint under /login that takes no request body and returns the profile of the
 * user already authenticated for the request, handing all work to
 * BuscarUsuarioLogadoSecurityService.
 */
package br.com.qualaria.crescer.Anicrescer.security.controller;

import br.com.qualaria.crescer.Anicrescer.security.controller.Response.UsuarioSecurityResponse;
import br.com.qualaria.crescer.Anicrescer.security.service.BuscarUsuarioLogadoSecurityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login")
public class LoginController {

    @Autowired
    private BuscarUsuarioLogadoSecurityService buscarUsuarioLogadoSecurityService;

    @PostMapping
    public UsuarioSecurityResponse login() {
        // No credentials are read here; the result is whatever user the service resolves for the
        // current request, in the same shape GET /usuarios/me returns.
        return buscarUsuarioLogadoSecurityService.buscarUsuarioLogado();
    }

}
