/*
 * Builds a new post entity from a creation request and its author.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.request.CriarPostagemRequest;
import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;

import java.time.LocalDateTime;
import java.util.Objects;

public class CriarPostagemMapper {

    /**
     * Starts likes at zero and stamps the current local time. A null image becomes an empty
     * string, so posts built here never carry a null image, while content and visibility are
     * copied as given, null or not.
     */
    public static Postagem toEntity(CriarPostagemRequest criarPostagemRequest,Usuario usuario) {
        return Postagem.builder().autor(usuario).dataPostagem(LocalDateTime.now())
                .imagem(Objects.isNull(criarPostagemRequest.getImagem()) ? "" : criarPostagemRequest.getImagem())
                .curtidas(0).conteudo(criarPostagemRequest.getConteudo()).
                visibilidade(criarPostagemRequest.getVisibilidade()).build();
    }
}
