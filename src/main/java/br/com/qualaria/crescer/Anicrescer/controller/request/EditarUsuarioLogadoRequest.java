/*
 * Body for editing the profile in UsuarioController.editar. It carries four strings with no
 * validation constraints, so every field may arrive null or empty, and how missing fields are
 * handled is up to the service that receives it.
 */
package br.com.qualaria.crescer.Anicrescer.controller.request;

public class EditarUsuarioLogadoRequest {

    private String nome;
    private String apelido;
    private String imagemPerfil;
    private String animeFavorito;

    public String getNome() {
        return nome;
    }

    public String getApelido() {
        return apelido;
    }

    public String getImagemPerfil() {
        return imagemPerfil;
    }

    public String getAnimeFavorito() {
        return animeFavorito;
    }

    public void setNome(final String nome) {
        this.nome = nome;
    }

    public void setApelido(final String apelido) {
        this.apelido = apelido;
    }

    public void setImagemPerfil(final String imagemPerfil) {
        this.imagemPerfil = imagemPerfil;
    }

    public void setAnimeFavorito(final String animeFavorito) {
        this.animeFavorito = animeFavorito;
    }
}
