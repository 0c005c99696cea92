/*
 * Flattens a post into a feed entry: its own fields, a few author details, and every comment
 * converted with ComentarioMapper.toResponse.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.response.ListarPostagensResponse;
import br.com.qualaria.crescer.Anicrescer.domain.Postagem;

import java.util.stream.Collectors;

public class ListarPostagensMapper {

        /**
         * Comments keep the list's order; an empty list gives an empty comments field, while a
         * null list or null author throws.
         */
        public static ListarPostagensResponse toResponse(Postagem postagem) {

            return ListarPostagensResponse.builder().id(postagem.getId())
                    .numeroCurtidas(postagem.getCurtidas())
                    .imagem(postagem.getImagem())
                    .dataPostada(postagem.getDataPostagem())
                    .conteudo(postagem.getConteudo())
                    .visibilidade(postagem.getVisibilidade())
                    .autor(postagem.getAutor().getNome())
                    .fotoAutor(postagem.getAutor().getImagemPerfil())
                    .apelido(postagem.getAutor().getApelido())
                    .comentarios(postagem.getComentarioList().stream()
                    .map(ComentarioMapper::toResponse).collect(Collectors.toList()))
                    .build();
        }
}
