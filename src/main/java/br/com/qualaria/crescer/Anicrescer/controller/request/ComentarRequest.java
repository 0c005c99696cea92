/*
 * Body for posting a comment; @NotBlank on conteudo rejects null, empty or whitespace-only text
 * when the handler validates it.
 */
package br.com.qualaria.crescer.Anicrescer.controller.request;

import javax.validation.constraints.NotBlank;

public class ComentarRequest {

    @NotBlank
    private String conteudo;

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(final String conteudo) {
        this.conteudo = conteudo;
    }
}
