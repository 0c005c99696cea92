/*
 * Response body for the security endpoints. Lombok generates the builder, both constructors,
 * getters and setters. UsuarioMapper.toResponse fills it from a Usuario entity when the logged-in
 * user is fetched.
 */
package br.com.qualaria.crescer.Anicrescer.security.controller.Response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDate;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
public class UsuarioSecurityResponse {

    private Long id;
    private String nome;
    private String email;
    private String imagemPerfil;
    private String apelido;
    private LocalDate dataNascimento;
    private String animeFavorito;
    private Integer numeroCurtidas;
}
