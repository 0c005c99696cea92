/*
 * Body holding only the new post visibility; @NotNull makes a missing or null visibilidade fail
 * validation before EditarVisibilidadePostService runs.
 */
package br.com.qualaria.crescer.Anicrescer.controller.request;

import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;

import javax.validation.constraints.NotNull;

public class EditarVisibilidadeRequest {
    @NotNull
    private VisibilidadePosts visibilidade;

    public VisibilidadePosts getVisibilidade() {
        return visibilidade;
    }

    public void setVisibilidade(final VisibilidadePosts visibilidade) {
        this.visibilidade = visibilidade;
    }
}
