/*
 * Body for creating a post, bound from JSON through its setters.
 */
package br.com.qualaria.crescer.Anicrescer.controller.request;

import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class CriarPostagemRequest {

    @NotBlank
    private String conteudo;
    /**
     * imagem has no constraint and may be null or any string.
     */
    private String imagem;

    @NotNull
    private VisibilidadePosts visibilidade;

    public String getConteudo() {
        return conteudo;
    }

    public String getImagem() {
        return imagem;
    }

    public VisibilidadePosts getVisibilidade() {
        return visibilidade;
    }

    public void setConteudo(final String conteudo) {
        this.conteudo = conteudo;
    }

    public void setImagem(final String imagem) {
        this.imagem = imagem;
    }

    public void setVisibilidade(final VisibilidadePosts visibilidade) {
        this.visibilidade = visibilidade;
    }
}
