/*
 * Registration body bound from JSON. When validated, it is rejected if nome, e-mail or senha is
 * blank or the e-mail is malformed. The other fields may be left null.
 */
package br.com.qualaria.crescer.Anicrescer.security.controller.Request;

import java.time.LocalDate;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;

import lombok.Getter;
import lombok.Setter;

/**
 * Body for registering a user; nome, email and senha are required.
 */
@Getter
@Setter
public class UsuarioRequest {

    @NotBlank
    private String nome;

    @NotBlank
    @Email
    private String email;

    @NotBlank
    private String senha;

    private String apelido;

    private String imagemPerfil;

    /**
     * Bound from an ISO date string such as 2000-05-10.
     */
    private LocalDate dataNascimento;

    private String animeFavorito;
}
