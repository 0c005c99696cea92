/*
 * Represents one post for a response: its text, date, like count, image, visibility and author
 * details, plus the comments made on it.
 */
package br.com.qualaria.crescer.Anicrescer.controller.response;

import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;
import java.util.List;

@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ListarPostagensResponse {

    private String conteudo;

    private LocalDateTime dataPostada;

    private Integer numeroCurtidas;

    private String imagem;

    private VisibilidadePosts visibilidade;

    private String autor;

    private String fotoAutor;

    private String apelido;

    private Long id;

    /**
     * Each comment is a full ComentarioResponse, so its author arrives as a nested object, while
     * this post's author is only strings.
     */
    private List<ComentarioResponse> comentarios;

}
