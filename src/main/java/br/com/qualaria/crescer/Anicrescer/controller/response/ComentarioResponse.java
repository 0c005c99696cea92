/*
 * Holds one comment's data for a response: its id, text, timestamp, like count and author, both as
 * an id and as a nested object.
 */
package br.com.qualaria.crescer.Anicrescer.controller.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class ComentarioResponse {

    private Long idAutor;

    private Long id;

    private UsuarioResponse autor;

    private String conteudo;

    private LocalDateTime dataComentario;

    /**
     * Boxed Integer, so an unset like count stays null rather than zero.
     */
    private Integer numCurtidas;
}
