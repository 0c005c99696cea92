/*
 * Gives one user's fuller profile for a response, adding nickname, birth date and like total to
 * the fields of the list summary.
 */
package br.com.qualaria.crescer.Anicrescer.controller.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDate;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class UsuarioDetalhadoResponse {

    private Long id;

    private String nome;

    private String email;

    private String imagemPerfil;

    private String apelido;

    private LocalDate dataNascimento;

    private String animeFavorito;

    /**
     * Boxed Integer, so a missing like total stays null instead of becoming zero.
     */
    private Integer numeroCurtidas;

}
