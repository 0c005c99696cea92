/*
 * Lists one friend's public profile for a response: id, name, email, favorite anime, profile image
 * and nickname, with Lombok-generated accessors.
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
public class ListarAmizadesResponse {

    private Long id;

    private String nome;

    private String email;

    private String animeFavorito;

    private String imagemPerfil;

    private String apelido;



}
