/*
 * Summarizes one user for a response with id, name, email, profile image and favorite anime,
 * leaving out the nickname and birth date.
 */
package br.com.qualaria.crescer.Anicrescer.controller.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ListarUsuariosResponse {

    private Long id;

    private String nome;

    private String email;

    private String imagemPerfil;

    private String animeFavorito;
}
