/*
 * Carries a user's public profile fields, including a like total, as a plain object; Lombok
 * supplies getters, setters, a builder and both constructors.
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
@AllArgsConstructor
@NoArgsConstructor
public class UsuarioResponse {

    private String nome;

    private String apelido;

    private String animeFavorito;

    private Integer totalCurtidas;

    private String email;

    private String imagemPerfil;

}
